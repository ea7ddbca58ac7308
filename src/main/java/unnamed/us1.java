/*
 * Per-track holder built from a track description, a data source and an extractor input. The
 * constructor derives fixed flags and an optional reader from the track's type and the MIME type
 * of its format. format and sampleCount stay mutable.
 */
package unnamed;

import java.util.Objects;

public final class us1 {
   public final a83 trackInfo;
   public final j83 dataSource;
   public final g83 extractorInput;
   public final boolean isAudioFormat;
   public final boolean isAc3Format;
   public final w93 trueHdReader;
   public ju0 format;
   public int sampleCount;

   public us1(a83 trackInfo, j83 dataSource, g83 extractorInput) {
      this.trackInfo = trackInfo;
      this.dataSource = dataSource;
      this.extractorInput = extractorInput;
      int trackType = trackInfo.b;
      ju0 trackFormat = trackInfo.g;
      boolean audio;
      if (trackType == 2) {
         audio = true;
      } else {
         audio = false;
      }

      this.isAudioFormat = audio;
      // Objects.equals tolerates a null MIME type, giving false.
      this.isAc3Format = Objects.equals(trackFormat.p, "application/x-itut-t35");
      // The reader exists only for "audio/true-hd" and is null for every other MIME type.
      if ("audio/true-hd".equals(trackFormat.p)) {
         this.trueHdReader = new w93();
      } else {
         this.trueHdReader = null;
      }
   }
}

/*
 * One model: id, name, category and a nullable pro flag; startScreen sends the chosen model's id
 * when it creates an ai_cover job.
 */
package unnamed;

import uz.ovozmix.app.data.ModelDto$Companion;

public final class ModelDto {
    public static final ModelDto$Companion Companion = new ModelDto$Companion();
    public final String id;
    public final String name;
    public final String category;
    public final Boolean pro;

    public ModelDto(String id, String name, String category, Boolean pro) {
        this.id = id;
        this.name = name;
        this.category = category;
        this.pro = pro;
    }
}

// Stands in for Compose UI's LayoutDirection.
package unnamed;

public enum PresentContent {
    Ltr, Rtl
}

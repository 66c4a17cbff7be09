// Stand-in for the image cropper's view options (not served by any registry): only the guideline modes the builder takes.
package com.theartofdev.edmodo.cropper;

public class CropImageView {
    public enum Guidelines {
        OFF,
        ON_TOUCH,
        ON
    }
}

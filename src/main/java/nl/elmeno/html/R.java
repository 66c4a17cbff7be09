package nl.elmeno.html;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static final int unknown_image = 0x7f0801d6;

        private drawable() {
        }
    }
}

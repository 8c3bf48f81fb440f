/*
 * Mutable width and height pair, defaulting to 1x1, with an exact-equality check and a "WxH"
 * string form.
 */
package animation;

public class SizeF {
    private float width;
    private float height;

    public SizeF(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public SizeF() {
        this(1f, 1f);
    }

    public float getWidth() {
        return width;
    }

    public void setSize(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public float getHeight() {
        return height;
    }

    /**
     * Compares floats with ==, so values that differ only by rounding count as different sizes.
     */
    public boolean equalsSize(float width, float height) {
        return this.width == width && this.height == height;
    }

    @Override
    public String toString() {
        return getWidth() + "x" + getHeight();
    }
}

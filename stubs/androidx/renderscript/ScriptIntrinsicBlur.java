// Stand-in for androidx.renderscript (not served): a Gaussian blur (sigma = radius / 3) of the
// input allocation's four channels into the output, in two passes, edges clamped.
package androidx.renderscript;

public class ScriptIntrinsicBlur {
    private float radius = 5f;
    private Allocation input;

    private ScriptIntrinsicBlur() {
    }

    /**
     * element is ignored and four channels are always assumed; the library also accepts U8 and
     * throws for other elements.
     */
    public static ScriptIntrinsicBlur create(RenderScript rs, Element element) {
        return new ScriptIntrinsicBlur();
    }

    /**
     * Any value is kept; the library throws RSIllegalArgumentException unless 0 < radius <= 25.
     */
    public void setRadius(float radius) {
        this.radius = radius;
    }

    public void setInput(Allocation input) {
        this.input = input;
    }

    public void forEach(Allocation output) {
        int r = Math.max(1, (int) Math.ceil(radius));
        double sigma = radius / 3.0;
        double[] weights = new double[2 * r + 1];
        double sum = 0;
        for (int i = -r; i <= r; i++) {
            weights[i + r] = Math.exp(-(i * i) / (2 * sigma * sigma));
            sum += weights[i + r];
        }
        for (int i = 0; i < weights.length; i++) weights[i] /= sum;
        int w = input.width, h = input.height;
        int[] pass = new int[w * h];
        blur(input.pixels, pass, w, h, weights, r, 1, w);
        blur(pass, output.pixels, h, w, weights, r, w, 1);
    }

    /** Blurs along lines of `length` pixels `step` apart; `lines` lines start `lineStep` apart. */
    private static void blur(int[] from, int[] to, int length, int lines, double[] weights, int r, int step, int lineStep) {
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            for (int i = 0; i < length; i++) {
                double a = 0, red = 0, g = 0, b = 0;
                for (int k = -r; k <= r; k++) {
                    int p = from[base + Math.min(length - 1, Math.max(0, i + k)) * step];
                    double wk = weights[k + r];
                    a += wk * (p >>> 24);
                    red += wk * ((p >> 16) & 0xFF);
                    g += wk * ((p >> 8) & 0xFF);
                    b += wk * (p & 0xFF);
                }
                to[base + i * step] = ((int) Math.round(a) << 24) | ((int) Math.round(red) << 16)
                        | ((int) Math.round(g) << 8) | (int) Math.round(b);
            }
        }
    }
}

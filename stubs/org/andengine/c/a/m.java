// Stands in for the AndEngine engine: PathModifier, moves the entity along the points of a Path.
package org.andengine.c.a;

public class m extends f {
    private final b path;

    /** the shortened form has no duration: the path takes 1 s, at an even speed along its segments */
    public m(b path, h.a_2 listener) {
        super(1f, listener, null);
        this.path = path;
    }

    @Override
    void apply(float p, org.andengine.c.b_2 e) {
        float[] x = path.a, y = path.b;
        int last = path.count - 1;
        // This stub accepts fewer than two points, while AndEngine's PathModifier throws for them.
        if (last < 1) {
            if (last == 0) {
                e.b(x[0], y[0]);
            }
            return;
        }
        float total = 0f;
        for (int j = 0; j < last; j++) {
            total += (float) Math.hypot(x[j + 1] - x[j], y[j + 1] - y[j]);
        }
        float left = p * total;
        for (int j = 0; j < last; j++) {
            float len = (float) Math.hypot(x[j + 1] - x[j], y[j + 1] - y[j]);
            if (left <= len || j == last - 1) {
                float t = len > 0f ? Math.min(left / len, 1f) : 1f;
                e.b(x[j] + (x[j + 1] - x[j]) * t, y[j] + (y[j + 1] - y[j]) * t);
                return;
            }
            left -= len;
        }
    }

    /** Path: up to pointCount points, added with a(x, y); coordinates in a (x) and b (y). */
    public static class b {
        public final float[] a;
        public final float[] b;
        int count;

        public b(int pointCount) {
            this.a = new float[pointCount];
            this.b = new float[pointCount];
        }

        public b a(float x, float y) {
            this.a[count] = x;
            this.b[count] = y;
            count++;
            return this;
        }
    }
}

// Stand-in for the DiscreetAppRate library's crash-rate condition (e.a.a.b_2), which no registry
// serves: a(x) gives the condition with the given ceiling.
package e.a.a;

public final class b_2 {
    public final double value;

    private b_2(double value) {
        this.value = value;
    }

    public static b_2 a(double value) {
        return new b_2(value);
    }
}

// Stand-in for an enum of the bundled SDK (kept out of the build); only app.util.StringHelper names it,
// to print a value between two strings.
package b.k.a;

public enum e_2 {
}

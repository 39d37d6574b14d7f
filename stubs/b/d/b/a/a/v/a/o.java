// Stand-in for the ads library class.
package b.d.b.a.a.v.a;

public class o {}

// Stand-in for the ads library class.
package b.d.b.a.f.a;

public class bi0 {}

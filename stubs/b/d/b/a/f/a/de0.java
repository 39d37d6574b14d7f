// Stand-in for the ads library class.
package b.d.b.a.f.a;

public enum de0 {
  ENUM_TRUE, ENUM_FALSE, ENUM_FAILURE;
}

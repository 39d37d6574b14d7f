package b.d.b.a.f.a;

/**
 * Type parameters only. With no members, M and T constrain nothing at runtime.
 */
public final class qq1<M extends oq1<M>, T> {
}

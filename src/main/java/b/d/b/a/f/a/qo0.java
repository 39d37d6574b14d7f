package b.d.b.a.f.a;

/**
 * Declares no members and carries no state or behaviour.
 */
public final class qo0 {
}

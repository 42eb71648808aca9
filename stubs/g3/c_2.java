package g3;

/** Stand-in for the billing client's state listener: a = setup finished, b = disconnected. */
public interface c_2 {
    void a(e_2 billingResult);

    void b();
}

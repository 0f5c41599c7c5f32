package g7;

import e5.h_2;

public interface a_2 {
    interface a_3 {
    }

    h_2<String> a();

    String c();

    /**
     * Accepts a listener of the empty nested type a_3.
     */
    void b(a_3 listener);
}

package app.portfolio;

import d.p.c.q.d_2;
import f.n.c.h_2;

/**
 * a treats items as equal when nowPrice matches. b matches items by coinName.
 */
public final class ProHomeDiffCallback extends d_2 {
    public static final ProHomeDiffCallback INSTANCE = new ProHomeDiffCallback();

    @Override
    public boolean a(Object o1, Object o2) {
        ProHome proHome = (ProHome) o1;
        ProHome proHome2 = (ProHome) o2;
        h_2.d(proHome, "oldItem");
        h_2.d(proHome2, "newItem");
        return h_2.a(proHome.nowPrice, proHome2.nowPrice);
    }

    @Override
    public boolean b(Object o1, Object o2) {
        ProHome proHome = (ProHome) o1;
        ProHome proHome2 = (ProHome) o2;
        h_2.d(proHome, "oldItem");
        h_2.d(proHome2, "newItem");
        return h_2.a(proHome.coinName, proHome2.coinName);
    }
}

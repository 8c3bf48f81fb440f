package java8.util.stream;

import java.util.Collection;

public final class x_2 {

    public static <T> w_2<T> a(d9.s_2<T> spliterator,
                               boolean parallel) {
        d9.o_2.b(spliterator);

        return new s_2.b_2<>(spliterator,
                StreamOpFlag.fromCharacteristics(spliterator), parallel);
    }

    /**
     * Creates a non-parallel w_2 over the given Collection
     *
     * @param coll The Collection to read from
     */
    public static <T> w_2<T> b(Collection<? extends T> coll) {
        return a(d9.t_2.v(coll), false);
    }

}

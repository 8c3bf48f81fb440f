package java8.util.stream;

/**
 * @param <E_IN>   the type of input elements
 * @param <R>      the type of the result
 */
interface y_2<E_IN, R> {

    int b();

    <P_IN> R a(q_2<E_IN> helper,
               d9.s_2<P_IN> spliterator);

    <P_IN> R d(q_2<E_IN> helper,
               d9.s_2<P_IN> spliterator);
}

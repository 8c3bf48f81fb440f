package java8.util.stream;

/**
 * @param <E_IN>   the type of input elements
 * @param <R>      the type of the result
 */
interface y_2<E_IN, R> {

    int b();

    <P_IN> R a(PipelineHelper<E_IN> helper,
               java8.util.Spliterator<P_IN> spliterator);

    <P_IN> R d(PipelineHelper<E_IN> helper,
               java8.util.Spliterator<P_IN> spliterator);
}

package java8.util.stream;

import java.util.Collection;

public final class x_2 {

    public static <T> Stream<T> a(java8.util.Spliterator<T> spliterator,
                               boolean parallel) {
        java8.util.Objects.requireNonNull(spliterator);

        return new ReferencePipeline.Head<>(spliterator,
                StreamOpFlag.fromCharacteristics(spliterator), parallel);
    }

    /**
     * Creates a non-parallel Stream over the given Collection
     *
     * @param coll The Collection to read from
     */
    public static <T> Stream<T> b(Collection<? extends T> coll) {
        return a(java8.util.Spliterators.spliterator(coll), false);
    }

}

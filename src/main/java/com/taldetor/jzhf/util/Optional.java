/*
 * Holds a value that may be missing. of() refuses null, empty() hands out one shared empty
 * instance, and get() fails when nothing is held.
 */
package com.taldetor.jzhf.util;

import java.util.NoSuchElementException;

/**
 * 可为空的值的容器
 */
public final class Optional<T> {
    /**
     * One instance serves every type parameter because it holds nothing and cannot change.
     */
    private static final Optional<?> EMPTY = new Optional<>(null);

    private final T value;

    private Optional(T value) {
        this.value = value;
    }

    @SuppressWarnings("unchecked")
    public static <T> Optional<T> empty() {
        return (Optional<T>) EMPTY;
    }

    public static <T> Optional<T> of(T value) {
        // Null is rejected here; empty() is the way to make an instance with no value.
        if (value == null) {
            throw new NullPointerException();
        }
        return new Optional<>(value);
    }

    public boolean isPresent() {
        return value != null;
    }

    /**
     * Call isPresent first; on an empty instance this throws NoSuchElementException.
     */
    public T get() {
        if (value == null) {
            throw new NoSuchElementException("No value present");
        }
        return value;
    }
}

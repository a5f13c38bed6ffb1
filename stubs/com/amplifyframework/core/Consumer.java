// Stand-in for Amplify's result callback: one value in, nothing out (a Java interface so Kotlin lambdas convert).
package com.amplifyframework.core;

public interface Consumer<T> {
    void accept(T value);
}

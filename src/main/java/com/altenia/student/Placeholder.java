/*
 * An empty final class with no fields or methods.
 */
package com.altenia.student;

public final class Placeholder {
}

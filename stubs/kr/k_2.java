// Stands in for kotlin.sequences.Sequence under its obfuscated name.
package kr;

public interface k_2<T> extends kotlin.sequences.Sequence<T> {
}

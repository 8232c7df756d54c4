// Stands in for Guava's Ints.IntArrayAsList (scrambled package; Guava not added): only its type is checked.
package primitives;

public class PrimitiveCollection {}

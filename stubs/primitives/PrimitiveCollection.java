// Stands in for Guava's Ints.IntArrayAsList (its fields are private in Guava): a list of ints kept as
// array[start until end], the part its toArray copies.
package primitives;

public class PrimitiveCollection {
    public int[] array;
    public int start;
    public int end;
}

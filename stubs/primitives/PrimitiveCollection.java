// Stands in for Guava's Ints.IntArrayAsList (scrambled package; Guava not added): a list of ints kept as
// array[start until end], the part its toArray copies.
package primitives;

public class PrimitiveCollection {
    public int[] array;
    public int start;
    public int end;
}

package model;

/**
 * Total and free storage, in GB.
 */
public class StorageSize {

    public double total;
    public double free;

    public StorageSize(double total, double free) {
        this.total = total;
        this.free = free;
    }
}

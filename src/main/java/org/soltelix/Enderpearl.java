/*
 * Plain holder that pairs a numeric id with a world name, both set once in the constructor.
 */
package org.soltelix;

public class Enderpearl {

    private int id;
    private String world;

    public Enderpearl(int id, String world) {
        this.id = id;
        this.world = world;
    }
    public int getId() {
        return id;
    }
    public String getWorld() {
        return world;
    }
}

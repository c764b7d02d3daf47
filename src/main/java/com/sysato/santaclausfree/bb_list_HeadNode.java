package com.sysato.santaclausfree;

/**
 * The sentinel of a list: an empty list is a head linked to itself.
 */
class bb_list_HeadNode extends bb_list_Node {
    public bb_list_HeadNode g_new() {
        // A self-linked head keeps every link non-null, even on an empty list.
        this.f__succ = this;
        this.f__pred = this;
        return this;
    }
}

/*
 * Keeps objects in a circular doubly linked list around the sentinel f__head, which sits both
 * before the first node and after the last. An empty list is the sentinel linked to itself.
 * Adding, counting, clearing and removal all walk or relink its f__succ and f__pred, and matching
 * is by reference identity.
 */
package com.sysato.santaclausfree;

class bb_list_List {
    bb_list_Node f__head = new bb_list_HeadNode().g_new();

    public bb_list_List g_new() {
        return this;
    }

    public bb_list_Node m_AddLast(bb_class_Tobject_Tobject data) {
        // Passes the sentinel and its current predecessor, the last node, with the data, so the
        // new node lands at the tail.
        return new bb_list_Node().g_new(f__head, f__head.f__pred, data);
    }

    public bb_list_List g_new2(bb_class_Tobject_Tobject[] data) {
        int i = 0;
        while (i < bb_std_lang.arrayLength(data)) {
            bb_class_Tobject_Tobject t = data[i];
            i++;
            m_AddLast(t);
        }
        return this;
    }

    public int m_Clear() {
        // Only the sentinel is relinked, so the list reads as empty; the dropped nodes keep their
        // own links.
        this.f__head.f__succ = this.f__head;
        this.f__head.f__pred = this.f__head;
        return 0;
    }

    public int m_Count() {
        int n = 0;
        bb_list_Node node = this.f__head.f__succ;
        while (node != this.f__head) {
            node = node.f__succ;
            n++;
        }
        return n;
    }

    public bb_list_Enumerator m_ObjectEnumerator() {
        return new bb_list_Enumerator().g_new(this);
    }

    public boolean m_Equals(bb_class_Tobject_Tobject lhs, bb_class_Tobject_Tobject rhs) {
        return lhs == rhs;
    }

    public int m_RemoveEach(bb_class_Tobject_Tobject value) {
        bb_list_Node succ;
        for (bb_list_Node node = this.f__head.f__succ; node != this.f__head; node = succ) {
            // The successor is saved before any removal because m_Remove2 may change this node's
            // links.
            succ = node.f__succ;
            if (m_Equals(node.f__data, value)) {
                node.m_Remove2();
            }
        }
        return 0;
    }

    public int m_Remove(bb_class_Tobject_Tobject value) {
        // Removes every matching node, not just the first.
        m_RemoveEach(value);
        return 0;
    }
}

package com.sysato.santaclausfree;

class bb_list_Node {
    bb_list_Node f__succ = null;
    bb_list_Node f__pred = null;
    bb_class_Tobject_Tobject f__data = null;

    /**
     * Links the new node between pred and succ.
     */
    public bb_list_Node g_new(bb_list_Node t_succ, bb_list_Node t_pred, bb_class_Tobject_Tobject t_data) {
        this.f__succ = t_succ;
        this.f__pred = t_pred;
        // pred and succ must be neighbours, or the nodes between them drop out of the list.
        this.f__succ.f__pred = this;
        this.f__pred.f__succ = this;
        this.f__data = t_data;
        return this;
    }

    /**
     * Unlinks the node from its neighbours. The node keeps its own links, so a walk that stands on
     * it can still step on to the rest of the list.
     */
    public int m_Remove2() {
        this.f__succ.f__pred = this.f__pred;
        this.f__pred.f__succ = this.f__succ;
        return 0;
    }
}

package com.sysato.santaclausfree;

class bb_list_Enumerator {
    bb_list_List f__list = null;
    bb_list_Node f__curr = null;

    public bb_list_Enumerator g_new(bb_list_List t_list) {
        this.f__list = t_list;
        // On an empty list this is the head itself, so m_HasNext is false at once.
        this.f__curr = t_list.f__head.f__succ;
        return this;
    }

    public boolean m_HasNext() {
        // A node removed since the last step is no longer its successor's predecessor: step past
        // it, so objects may remove themselves (or others) while the list is walked.
        while (this.f__curr.f__succ.f__pred != this.f__curr) {
            this.f__curr = this.f__curr.f__succ;
        }
        return this.f__curr != this.f__list.f__head;
    }

    public bb_class_Tobject_Tobject m_NextObject() {
        bb_class_Tobject_Tobject t_data = this.f__curr.f__data;
        // Steps on before handing out the object, so the caller may remove that object.
        this.f__curr = this.f__curr.f__succ;
        return t_data;
    }
}

/* Stand-in for protobuf-lite's GeneratedMessageLite.Builder: builds the message instance k in place. */
package com.google.protobuf;

public final class d0_2 {
    public final Object k;

    public d0_2(Object instance) {
        this.k = instance;
    }

    /** copyOnWrite: k is already this builder's own instance. */
    public void d() {
    }

    public Object b() {
        return k;
    }
}

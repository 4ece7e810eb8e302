package listener;

/**
 * Told of a tap on a grid cell, with the values its adapter hands on.
 */
public interface SelectionCallback<A, B, C, D> {

    void onSelected(A a, B b, C c, D d);
}

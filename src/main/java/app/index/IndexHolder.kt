/*
 * Holds one mutable integer index that starts at zero and that callers read and change.
 */
package app.index

class IndexHolder{
    var index:Int = 0
}

// Stand-in for an unidentified library type that DecodeBuffer's identity function casts to; it has no
// member that the file uses.
package stream;

public class StreamEntry {
}

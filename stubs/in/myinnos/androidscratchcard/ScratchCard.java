// Stand-in for the androidscratchcard library's ScratchCard (not served here): ScratchEarn only
// declares a field of this type and never uses it.
package in.myinnos.androidscratchcard;

public class ScratchCard {
}

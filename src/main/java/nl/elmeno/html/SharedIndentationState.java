/*
 * Holds the prefix width stored by the margin span and returns it negated to the offset span.
 */
package nl.elmeno.html;

@SuppressWarnings("WeakerAccess")
class SharedIndentationState{
  private int rest;

  void setRest(int rest) {
    this.rest = rest;
  }

  int getDiff(){
    return 0 - rest;
  }
}

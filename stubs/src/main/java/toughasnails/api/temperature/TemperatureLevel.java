// Stand-in for Tough As Nails' TemperatureLevel: five levels from coldest to hottest.
package toughasnails.api.temperature;

public enum TemperatureLevel {
    ICY,
    COLD,
    NEUTRAL,
    WARM,
    HOT;

    /** The level that many steps colder, stopping at ICY. */
    public TemperatureLevel decrement(int amount) {
        return values()[Math.max(0, ordinal() - amount)];
    }
}

/*
 * A qd1 subclass that only forwards its map to the superclass constructor.
 */
package ads.response.parse;

import ads_mobile_sdk.qd1;

import java.util.Map;

public final class MapHolder extends qd1 {
    public MapHolder(Map map) {
        super(map);
    }
}

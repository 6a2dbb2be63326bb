/*
 * Builds an insert-or-replace statement storing the given hash under fixed id 42.
 */
package unnamed;

public class RoomMasterQueries {
    public static String insertIdentityHash(String hash) {
        return "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + hash + "')";
    }
}

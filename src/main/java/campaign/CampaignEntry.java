/*
 * An interface with one accessor and no behaviour of its own.
 */
package campaign;

/**
 * A campaign entry holding its content.
 */
public interface CampaignEntry {
    Object content();
}

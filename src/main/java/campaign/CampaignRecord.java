/*
 * Implementers supply the id; nothing else is required.
 */
package campaign;

/**
 * A campaign's record.
 */
public interface CampaignRecord {
    String getCampaignId();
}

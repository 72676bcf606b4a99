package com.ixlera.sdk;

import androidx.annotation.NonNull;

/**
 * Process-wide holder of the client's stored account data. The values set through setClientId take
 * effect only when persistPending is called.
 */
public final class ClientIdentity {
    private static volatile ClientIdentity instance;
    @NonNull
    private volatile ClientRecord cache;
    @NonNull
    private final TaskFactory storage;

    // pending values, written to storage by persistPending()
    private String clientId;
    private String clientHash;

    private ClientIdentity(@NonNull TaskFactory storage){
        this.storage = storage;
        // A null result means nothing is stored yet.
        ClientRecord entity = storage.createTask();
        // nothing stored yet: initialize storage with a newly generated id
        if(entity == null){
            initStorage(IdGenerator.generateId());
        }else{
            cache = entity;
        }
    }

    /**
     * Despite its name, this checks whether a client hash is stored.
     */
    private boolean hasClientId(){
        return getClientHash()!= null;
    }

    public static synchronized ClientIdentity getInstance(){
        if(instance == null){
            instance = new ClientIdentity(new ClientStorage());
        }
        return instance;
    }

    /**
     * This compares the hash derived from the given id against the stored hash.
     */
    private boolean isCurrentClient(String clientId){
        return hasClientId()&& getClientHash().equals(IdGenerator.generateHash(clientId));
    }

    /**
     * Writes whichever pending values are non-null. It does not clear them afterwards, so calling
     * it again writes them again.
     */
    public void persistPending(){
        if(clientId != null){
            persistClientId(clientId);
        }
        if(clientHash != null){
            persistClientHash(clientHash);
        }
    }

    public String getClientId(){
        return cache.getLabel();
    }

    public void storeToken(String token){
        cache.setLabel(token);
        storage.createTaskWith(cache.getData());
    }

    public String getClientHash(){
        return cache.getSecondValue();
    }

    public String getFallbackId(){
        return cache.getClientKey();
    }

    public boolean isConsentGiven(){
        return cache.hasFirstValue();
    }

    public boolean isSyncPending(){
        return cache.hasLabel();
    }

    private void persistClientId(String clientId) {
        cache.setLabel(clientId);
        storage.createTaskWith(cache.getData());
    }

    public void storeClientHash(String clientHash){
        // This writes the argument to the stored client id field, not to the hash field.
        cache.setFirstValue(clientHash);
        storage.createTaskWith(cache.getData());
    }

    private void persistClientHash(@NonNull String clientHash){
        cache.setSecondValue(clientHash);
        storage.createTaskWith(cache.getData());
    }

    public String getStoredClientId(){
        return cache.getFirstValue();
    }

    /**
     * Sets the pending client id. If a client hash is stored and equals the hash of the given id,
     * the pending values are cleared instead.
     * @param clientId new client id
     * @return the pending client hash, or the fallback id if there is none
     */
    public String setClientId(String clientId){
        // If the stored hash equals the hash of the given id, the pending values are cleared, so nothing
        // changes on persist.
        if(hasClientId()){
            if(isCurrentClient(clientId)){
                this.clientId = null;
                this.clientHash = null;
            }else{
                this.clientId = clientId;
                this.clientHash = IdGenerator.generateHash(clientId);
            }
        }else{
            this.clientId = clientId;
            // On first identification no hash is derived, so the return value falls back to the
            // fallback id.
            this.clientHash = null;
        }

        String clientHash = this.clientHash;
        return clientHash == null ? getFallbackId() : clientHash;
    }

    /**
     * Same matching rules as setClientId, but it takes a hash supplied by the caller instead of
     * generating one.
     */
    public void setClientIdAndHash(String clientId, String clientHash) {
        if(hasClientId()){
            if(isCurrentClient(clientId)){
                this.clientId = null;
                this.clientHash = null;
            }else{
                this.clientId = clientId;
                this.clientHash = clientHash;
            }
        }else{
            this.clientId = clientId;
            this.clientHash = clientHash;
        }
    }

    /**
     * Replaces the cache with whatever storage returns for the new session data.
     */
    public void initStorage(@NonNull String id){
        SessionData data = new SessionData(id);
        cache = storage.createTaskWith(data);
    }
}

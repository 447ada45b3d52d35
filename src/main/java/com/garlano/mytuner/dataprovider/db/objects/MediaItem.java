package com.garlano.mytuner.dataprovider.db.objects;

/** An item the user can keep in the library: its id, and whether it is in the library and saved. */
public abstract class MediaItem {
    protected boolean inLibrary;
    protected boolean saved;

    public abstract long getObjectId();

    public boolean getInLibrary() {
        return inLibrary;
    }

    public void setInLibrary(boolean inLibrary) {
        this.inLibrary = inLibrary;
    }

    public boolean getSaved() {
        return saved;
    }

    public void setSaved(boolean saved) {
        this.saved = saved;
    }
}

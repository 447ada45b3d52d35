/*
 * Track entity stored by TrackDao, adding a region id to the inherited flags, with static queries
 * that all go through the session's track DAO.
 */
package com.garlano.mytuner.dataprovider.db.objects;

import com.garlano.mytuner.dataprovider.db.greendao.DaoSession;
import com.garlano.mytuner.dataprovider.db.greendao.TrackDao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

import java.util.List;

@Entity
public class Track extends MediaItem implements Playable {
    @Id
    private long objectId;
    private long regionId;

    public Track(long objectId, long regionId, boolean inLibrary, boolean saved) {
        this.objectId = objectId;
        this.regionId = regionId;
        this.inLibrary = inLibrary;
        this.saved = saved;
    }

    @Override
    public long getObjectId() {
        return objectId;
    }

    public void setObjectId(long objectId) {
        this.objectId = objectId;
    }

    public long getRegionId() {
        return regionId;
    }

    public void setRegionId(long regionId) {
        this.regionId = regionId;
    }

    public static Track getById(DaoSession session, long id) {
        // greenDAO's load returns null when no row has this id.
        return session.getTrackDao().load(id);
    }

    public static List<Track> getByRegion(DaoSession session, long regionId, int limit) {
        // Ascending id order makes the limit keep the lowest ids: region tracks with ids 9, 3 and
        // 7 and a limit of 2 give 3 and 7.
        return session.getTrackDao().queryBuilder().where(TrackDao.Properties.RegionId.eq(regionId))
                .orderAsc(TrackDao.Properties.ObjectId).limit(limit).list();
    }

    public static List<Track> getList(DaoSession session, int limit) {
        // The same order and limit over every track, whatever its region.
        return session.getTrackDao().queryBuilder().orderAsc(TrackDao.Properties.ObjectId).limit(limit).list();
    }
}

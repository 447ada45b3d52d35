/*
 * Builds the greenDAO session holding one DAO each for Track and Podcast. Each DAO gets its own
 * config derived from the shared map and is registered under its entity class, so the base
 * session's generic entity calls reach it; the getters return those same instances for the
 * session's whole life.
 */
package com.garlano.mytuner.dataprovider.db.greendao;

import com.garlano.mytuner.dataprovider.db.objects.Podcast;
import com.garlano.mytuner.dataprovider.db.objects.Track;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

public class DaoSession extends AbstractDaoSession {
    private final TrackDao trackDao;
    private final PodcastDao podcastDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        trackDao = new TrackDao(config(daoConfigMap, TrackDao.class, type), this);
        podcastDao = new PodcastDao(config(daoConfigMap, PodcastDao.class, type), this);
        registerDao(Track.class, trackDao);
        registerDao(Podcast.class, podcastDao);
    }

    private static DaoConfig config(Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> map, Class<? extends AbstractDao<?, ?>> dao,
                                    IdentityScopeType type) {
        // Cloned so the identity scope set next belongs to this session alone; a DAO class absent
        // from the map makes get return null and clone throw.
        DaoConfig config = map.get(dao).clone();
        config.initIdentityScope(type);
        return config;
    }

    public TrackDao getTrackDao() {
        return trackDao;
    }

    public PodcastDao getPodcastDao() {
        return podcastDao;
    }
}

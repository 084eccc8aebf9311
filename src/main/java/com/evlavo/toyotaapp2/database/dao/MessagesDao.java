package com.evlavo.toyotaapp2.database.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.evlavo.toyotaapp2.models.Message;

import java.util.List;

/**
 * Expiry bounds differ between queries. The valid and to-download queries need expires > now,
 * while deleteExpiredMessages and getExpiredMessages take expires < now. With now = 1000, a
 * message expiring at 1000 is neither shown nor deleted. getNotDownloadedMessages has no expiry
 * filter, so it can return more rows than getMessagesCountToDownload counts.
 */
@Dao
public interface MessagesDao {

    /**
     * Insert messages into table, replacing existing ones.
     *
     * @param messages Messages to insert
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<Message> messages);

    /**
     * Get valid, unexpired Messages sorted by reply type, then from new to older.
     *
     * @param now now time
     * @return valid, unexpired Messages sorted by reply type, then from new to older
     */
    @Query("SELECT * FROM Messages WHERE isValid AND  expires > :now ORDER BY replyType DESC,sendTime DESC")
    LiveData<List<Message>> getValidMessages(long now);

    /**
     * Get All Messages that aren't valid.
     *
     * @return All Messages that aren't valid.
     */
    @Query("SELECT * FROM Messages WHERE NOT isValid")
    List<Message> getNotDownloadedMessages();

    /**
     * Delete expired Messages in table.
     *
     * @param now now time
     */
    @Query("DELETE FROM Messages WHERE expires < :now")
    void deleteExpiredMessages(long now);

    /**
     * Get expired Messages in table.
     *
     * @param now now time
     * @return expired Messages
     */
    @Query("SELECT * FROM Messages WHERE expires < :now")
    List<Message> getExpiredMessages(long now);

    /**
     * Get count of messages that not downloaded.
     *
     * @param now now time
     * @return count of messages
     */
    @Query("SELECT COUNT(id) FROM Messages WHERE NOT isValid AND  expires > :now")
    LiveData<Integer> getMessagesCountToDownload(long now);

    /**
     * Update Messages in table.
     *
     * @param messages Messages to update
     */
    @Update
    void updateMessages(List<Message> messages);

    /**
     * Get count of valid, unexpired messages with the given reply type.
     */
    @Query("SELECT COUNT(id) FROM Messages WHERE replyType=:replyType AND isValid AND expires > :now")
    LiveData<Integer> getMessagesCountForReplyType(int replyType,long now);

    /**
     * An id that matches no row deletes nothing and does not fail.
     */
    @Query("DELETE FROM Messages WHERE id IN (:id) ")
    void deleteMessage(String ... id);
}

/*
 * Reads and writes the folder hierarchy and the order of course links inside folders, using
 * greenDAO sessions taken from BaseDao. Folders form a tree through ParentId. getDescendantFolders
 * walks down the tree with one query per folder, and findRootFolderId walks up it one row at a
 * time. getRootFolderId first looks for the single row that has no parent, and otherwise climbs
 * from some other row. Lists of folders and course links come back sorted by their Order column.
 */
package com.ixtavio.android.children.data.sql.dao;

import android.util.Log;

import com.ixtavio.android.children.data.sql.greenDaoGenerated.FolderCourseLink;
import com.ixtavio.android.children.data.sql.greenDaoGenerated.FolderLink;
import com.ixtavio.android.children.data.sql.greenDaoGenerated.dao.FolderCourseLinkDao;
import com.ixtavio.android.children.data.sql.greenDaoGenerated.dao.FolderLinkDao;

import java.util.ArrayList;
import java.util.List;

public class FolderManager extends BaseDao {

    public void saveFolders(List<FolderLink> folderLinks) {
        // The list is dereferenced for logging, so a null list fails here before anything is
        // written.
        Log.d("FolderDAO", "saving folders " + folderLinks.size());
        FolderLinkDao folderLinkDao = getWritableSession().getFolderLinkDao();
        // All rows are written in one transaction, and a row whose key already exists is
        // overwritten.
        folderLinkDao.insertOrReplaceInTx(folderLinks);
    }

    public List<FolderLink> getFolderTree(Long folderLinkId) {
        // The id is wrapped in an unsaved FolderLink only because getDescendantFolders reads
        // nothing but getId() from its argument. The folder itself is not part of the result.
        return getDescendantFolders(new FolderLink(folderLinkId, null, 0, null));
    }

    /**
     * This runs the same query as getCourseLinksOfFolder.
     */
    public List<FolderCourseLink> getFolderCourseLinks(Long folderLinkId) {
        return getReadableSession().getFolderCourseLinkDao().queryBuilder().where(FolderCourseLinkDao.Properties.FolderId.eq(folderLinkId)).orderAsc(FolderCourseLinkDao.Properties.Order).list();
    }

    public List<FolderLink> getDescendantFolders(FolderLink parent) {
        List<FolderLink> children = new ArrayList<>();
        FolderLinkDao folderLinkDao = getReadableSession().getFolderLinkDao();
        // Direct children come in ascending Order, and the result is post-order: each child comes
        // after its own descendants. Example: children A (which has A1) and B give [A1, A, B].
        // ParentId links must not form a cycle, or the recursion never ends.
        List<FolderLink> direct = folderLinkDao.queryBuilder().where(FolderLinkDao.Properties.ParentId.eq(parent.getId())).orderAsc(FolderLinkDao.Properties.Order).list();
        for (FolderLink child : direct) {
            List<FolderLink> descendants = getDescendantFolders(child);
            children.addAll(descendants);
            children.add(child);
        }
        return children;
    }

    /**
     * Climbs ParentId links from currentId and returns the id of the highest folder reached.
     * Example: 7 has parent 3 and 3 has no parent. The first pass reads 7 and sets parentId to 3;
     * the second pass reads 3, finds no parent and returns 3. When a looked-up row is missing,
     * that id is returned as it is, so an unknown start id comes back unchanged.
     */
    public Long findRootFolderId(Long currentId) {
        Long parentId = null;
        Log.d("FolderDAO", "getRootID dao");
        Long current = currentId;
        do {
            // On the first pass parentId is still null, so the lookup uses currentId.
            if (parentId != null) {
                current = parentId;
            }
            FolderLink folderLink = getReadableSession().getFolderLinkDao().queryBuilder().where(FolderLinkDao.Properties.Id.eq(current)).unique();
            if (folderLink == null) {
                Log.d("FolderDAO", "folderlink null : return " + current);
                return current;
            }
            parentId = folderLink.getParentId();
            current = folderLink.getId();
            Log.d("FolderDAO", "current " + current);
            Log.d("FolderDAO", "parent" + parentId);


        } while (parentId != null);
        return current;
    }

    public Long getRootFolderId() {
        Long rootId = 0L;
        // unique() expects at most one folder without a parent.
        FolderLink folderLink = getReadableSession().getFolderLinkDao().queryBuilder().where(FolderLinkDao.Properties.ParentId.isNull()).unique();
        if (folderLink != null) {
            Log.d("FolderDAO", "folderLink != null" + folderLink.getId());
            rootId = folderLink.getId();
        } else {
            // This is the fallback when no row has a null ParentId: climb from whichever row the
            // unordered query lists first. An empty table leaves the result at 0.
            List<FolderLink> folderLinkList = getReadableSession().getFolderLinkDao().queryBuilder().list();
            if (folderLinkList != null && !folderLinkList.isEmpty()) {
                Log.d("FolderDAO", "folderLinkList != null" + folderLinkList.get(0).getId());
                rootId = findRootFolderId(folderLinkList.get(0).getId());
            }
        }
        return rootId;
    }

    public FolderLink getFolderLink(Long id) {
        return getReadableSession().getFolderLinkDao().queryBuilder().where(FolderLinkDao.Properties.Id.eq(id)).unique();
    }

    public List<FolderLink> getChildFolders(Long id) {
        return getReadableSession().getFolderLinkDao().queryBuilder().where(FolderLinkDao.Properties.ParentId.eq(id)).orderAsc(FolderLinkDao.Properties.Order).list();
    }

    public List<FolderCourseLink> getCourseLinksOfFolder(Long id) {
        return getReadableSession().getFolderCourseLinkDao().queryBuilder().where(FolderCourseLinkDao.Properties.FolderId.eq(id)).orderAsc(FolderCourseLinkDao.Properties.Order).list();
    }

}

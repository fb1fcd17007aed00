/*
 * Keeps one stored resource record, with its text, format, valign, stretch and url plus
 * repository, question, answer, course, piece and puzzle ids, and converts it between the shared
 * asset and lite types. Data arrives as ResourceAsset and is copied field by field through
 * toResource or toResourceList, which log each conversion. It leaves as ResourceLite through
 * toResourceLite or toResourceLiteList, which carry only the display fields. The remaining static
 * helpers work on lists of stored records, filtering them by url or collecting their ids.
 */
package com.ixtavio.android.children.data.sql.greenDaoGenerated;

import android.util.Log;

import com.ixtavio.lms.app.mobile.shared.asset.impl.ResourceAsset;
import com.ixtavio.lms.app.mobile.shared.teachingmaterial.impl.ResourceLite;

import java.util.ArrayList;
import java.util.List;

public class Resource {

    private Long id;
    private String uid;
    private String format;
    private String text;
    private String valign;
    private String name;
    private Long repositorieID;
    private String resStretch;
    private Long questionId;
    private Long answerId;
    /**
     * Filled from the asset's getFkCouId in toResource, so the stored name and the source getter
     * differ.
     */
    private Long courseId;
    private String url;
    private Long pieceId;
    private Long puzzleId;

    public Resource() {
    }

    public Resource(Long id) {
        this.id = id;
    }

    /**
     * Arguments are positional, and toResource passes its values in exactly this order. Reordering
     * these parameters means reordering that call too, because neighbouring String or Long
     * arguments would swap without a compile error.
     */
    public Resource(Long id, String uid, String format, String text, String valign, String name, Long repositorieID, String resStretch, Long questionId, Long answerId, Long courseId, String url, Long pieceId, Long puzzleId) {
        this.id = id;
        this.uid = uid;
        this.format = format;
        this.text = text;
        this.valign = valign;
        this.name = name;
        this.repositorieID = repositorieID;
        this.resStretch = resStretch;
        this.questionId = questionId;
        this.answerId = answerId;
        this.courseId = courseId;
        this.url = url;
        this.pieceId = pieceId;
        this.puzzleId = puzzleId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getValign() {
        return valign;
    }

    public void setValign(String valign) {
        this.valign = valign;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getRepositorieID() {
        return repositorieID;
    }

    public void setRepositorieID(Long repositorieID) {
        this.repositorieID = repositorieID;
    }

    public String getResStretch() {
        return resStretch;
    }

    public void setResStretch(String resStretch) {
        this.resStretch = resStretch;
    }

    public Long getQuestionId() {
        return questionId;
    }

    public void setQuestionId(Long questionId) {
        this.questionId = questionId;
    }

    public Long getAnswerId() {
        return answerId;
    }

    public void setAnswerId(Long answerId) {
        this.answerId = answerId;
    }

    public Long getCourseId() {
        return courseId;
    }

    public void setCourseId(Long courseId) {
        this.courseId = courseId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Long getPieceId() {
        return pieceId;
    }

    public void setPieceId(Long pieceId) {
        this.pieceId = pieceId;
    }

    public Long getPuzzleId() {
        return puzzleId;
    }

    public void setPuzzleId(Long puzzleId) {
        this.puzzleId = puzzleId;
    }

    /**
     * Builds a new ResourceLite from eight fields, with resStretch passed as stretch;
     * repositorieID and the question, answer, course, piece and puzzle ids are not carried over.
     */
    public ResourceLite toResourceLite() {
        return new ResourceLite.Builder()
                .id(id)
                .uid(uid)
                .format(format)
                .text(text)
                .url(url)
                .valign(valign)
                .name(name)
                .stretch(resStretch)
                .build();
    }

    /**
     * Returns a new list in input order, one entry per element; a null list or a null element
     * throws NullPointerException instead of giving null back.
     */
    public static List<ResourceLite> toResourceLiteList(List<Resource> resourceList) {
        List<ResourceLite> resourceLiteList = new ArrayList<ResourceLite>();
        for (Resource r : resourceList) {
            resourceLiteList.add(r.toResourceLite());
        }
        return resourceLiteList;
    }

    /**
     * String fields are wrapped in single quotes and Long fields are not; null fields print as
     * null.
     */
    @Override
    public String toString() {
        return "Resource{" +
                "id=" + id +
                ", uid='" + uid + '\'' +
                ", format='" + format + '\'' +
                ", text='" + text + '\'' +
                ", valign='" + valign + '\'' +
                ", name='" + name + '\'' +
                ", repositorieID=" + repositorieID +
                ", resStretch='" + resStretch + '\'' +
                ", questionId=" + questionId +
                ", answerId=" + answerId +
                ", courseId=" + courseId +
                ", url='" + url + '\'' +
                ", pieceId=" + pieceId +
                ", puzzleId=" + puzzleId +
                '}';
    }

    /**
     * Transformer from ResourceAsset to simple object for data bdd (greenDao)
     */
    public static List<Resource> toResourceList(List<ResourceAsset> resourceList) {
        // Converts each asset with toResource, so every element writes two info log lines; a null
        // list throws NullPointerException.
        List<Resource> results = new ArrayList<Resource>();
        for (ResourceAsset r : resourceList) {
            results.add(toResource(r));
        }
        return results;
    }

    /**
     * Copies every ResourceAsset getter into the matching constructor slot, with getFkCouId
     * supplying courseId; the asset must be non-null.
     */
    public static Resource toResource(ResourceAsset resourceAsset) {
        Resource resource = new Resource(
                resourceAsset.getId(),
                resourceAsset.getUid(),
                resourceAsset.getFormat(),
                resourceAsset.getText(),
                resourceAsset.getValign(),
                resourceAsset.getName(),
                resourceAsset.getRepositorieID(),
                resourceAsset.getResStretch(),
                resourceAsset.getQuestionId(),
                resourceAsset.getAnswerId(),
                resourceAsset.getFkCouId(),
                resourceAsset.getUrl(),
                resourceAsset.getPieceId(),
                resourceAsset.getPuzzleId()
        );
        // The stored record's toString and the source asset's toString are both logged at info
        // level under the Resource tag.
        Log.i("Resource", "res : " + resource.toString());
        Log.i("Resource", "r : " + resourceAsset.toString());
        return resource;
    }

    /**
     * Keeps records whose url is neither null nor the empty string, in their original order, in a
     * new list, and leaves the input list unchanged. A url of a single space passes, since only
     * exact emptiness is checked.
     */
    public static List<Resource> getResourceWithUrls(List<Resource> resources) {
        List<Resource> res = new ArrayList<Resource>();
        for (Resource r : resources) {
            if (r.getUrl() != null && !"".equals(r.getUrl())) {
                res.add(r);
            }
        }
        return res;
    }
    
    /**
     * Collects each record's id in list order, keeping duplicates and adding null for a record
     * without an id.
     */
    public static List<Long> toIds(List<Resource> resources) {
      	List<Long> result = new ArrayList<Long>();
    	for (Resource resource : resources) {
			result.add(resource.getId());
		}
    	return result;
    }

}

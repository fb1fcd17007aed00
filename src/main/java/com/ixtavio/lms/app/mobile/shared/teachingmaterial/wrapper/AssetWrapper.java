/*
 * Groups asset lists that are sent together in one payload: puzzles, pieces, resources, answers,
 * questions and exercises, plus a URL set, a URL count and piece links. The two constructors fill
 * it differently. The first stores every list as given and leaves pieceLinks null. The second
 * copies its four Collection arguments into new ArrayLists and stores piece, resource and
 * pieceLinks as given. Null lists are dropped from JSON output by the NON_NULL rule.
 */
package com.ixtavio.lms.app.mobile.shared.teachingmaterial.wrapper;

import com.ixtavio.lms.app.mobile.shared.asset.impl.AnswerAsset;
import com.ixtavio.lms.app.mobile.shared.asset.impl.ExerciseAsset;
import com.ixtavio.lms.app.mobile.shared.asset.impl.PieceAsset;
import com.ixtavio.lms.app.mobile.shared.asset.impl.PieceLinkMobileDTO;
import com.ixtavio.lms.app.mobile.shared.asset.impl.PuzzleAsset;
import com.ixtavio.lms.app.mobile.shared.asset.impl.QuestionAsset;
import com.ixtavio.lms.app.mobile.shared.asset.impl.ResourceAsset;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

/**
 * Message centralisant tous les 'assets' : ressources, puzzle, piece, answer, question et exercise.
 */
@JsonInclude(value=JsonInclude.Include.NON_NULL)
public class AssetWrapper {
	/**
	 * Stored independently of urls; nothing here keeps this value equal to urls.size().
	 */
	private Integer urlNumber;
	private Set<String> urls;
	private List<PuzzleAsset> puzzle;
	private List<PieceAsset> piece;
	private List<ResourceAsset> resource;
	private List<AnswerAsset> answer;
	private List<QuestionAsset> question;
	private List<ExerciseAsset> exercise;
	private List<PieceLinkMobileDTO> pieceLinks;

	public AssetWrapper() {}

	/**
	 * The argument order differs from the other constructor: resource comes before puzzle and
	 * piece here. pieceLinks stays null and is therefore omitted from JSON.
	 */
	public AssetWrapper(Integer urlNumber, Set<String> urls, List<ResourceAsset> resource, List<PuzzleAsset> puzzle, List<PieceAsset> piece,
			List<AnswerAsset> answer, List<QuestionAsset> question, List<ExerciseAsset> exercise) {
		this.urlNumber = urlNumber;
		this.urls = urls;
		this.resource = resource;
		this.puzzle = puzzle;
		this.piece = piece;
		this.answer = answer;
		this.question = question;
		this.exercise = exercise;
	}

	/**
	 * puzzles, answers, questions and exercises must each be non-null, because new
	 * ArrayList<>(null) throws NullPointerException. Copying them lets a Set or any other
	 * Collection be passed in and detaches those four lists from the caller. piece, resource and
	 * pieceLinks remain shared with the caller.
	 */
	public AssetWrapper(Integer urlNumber, Set<String> urls, Collection<PuzzleAsset> puzzles, List<PieceAsset> piece,
                        List<ResourceAsset> resource, Collection<AnswerAsset> answers, Collection<QuestionAsset> questions,
                        Collection<ExerciseAsset> exercises, List<PieceLinkMobileDTO> pieceLinks) {
		this.urlNumber = urlNumber;
		this.urls = urls;
		this.puzzle = new ArrayList<>(puzzles);
		this.piece = piece;
		this.resource = resource;
		this.answer = new ArrayList<>(answers);
		this.question = new ArrayList<>(questions);
		this.exercise = new ArrayList<>(exercises);
		this.pieceLinks = pieceLinks;
	}
	public List<PieceLinkMobileDTO> getPieceLinks() {
		return pieceLinks;
	}
	public void setPieceLinks(List<PieceLinkMobileDTO> pieceLinks) {
		this.pieceLinks = pieceLinks;
	}
	public Integer getUrlNumber() {
		return urlNumber;
	}
	public void setUrlNumber(Integer urlNumber) {
		this.urlNumber = urlNumber;
	}
	public Set<String> getUrls() {
		return urls;
	}
	public void setUrls(Set<String> urls) {
		this.urls = urls;
	}
	public List<ResourceAsset> getResource() {
		return resource;
	}
	public void setResource(List<ResourceAsset> resource) {
		this.resource = resource;
	}
	public List<PuzzleAsset> getPuzzle() {
		return puzzle;
	}
	public void setPuzzle(List<PuzzleAsset> puzzle) {
		this.puzzle = puzzle;
	}
	public List<PieceAsset> getPiece() {
		return piece;
	}
	public void setPiece(List<PieceAsset> piece) {
		this.piece = piece;
	}
	public List<AnswerAsset> getAnswer() {
		return answer;
	}
	public void setAnswer(List<AnswerAsset> answer) {
		this.answer = answer;
	}
	public List<QuestionAsset> getQuestion() {
		return question;
	}
	public void setQuestion(List<QuestionAsset> question) {
		this.question = question;
	}
	public List<ExerciseAsset> getExercise() {
		return exercise;
	}
	public void setExercise(List<ExerciseAsset> exercise) {
		this.exercise = exercise;
	}
}

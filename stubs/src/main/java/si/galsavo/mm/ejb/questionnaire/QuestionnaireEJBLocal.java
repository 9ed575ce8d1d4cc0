// Stand-in for the maker's QuestionnaireEJBLocal: active questionnaires and their posted answers.
package si.galsavo.mm.ejb.questionnaire;

import java.util.Map;

import javax.ejb.Local;

import si.galsavo.mm.entities.Questionnaire;
import si.galsavo.mm.utils.data.MarinaProxy;

@Local
public interface QuestionnaireEJBLocal {

	Questionnaire getActiveQuestionnaireByCode(String code);

	void checkAndInsertQuestionnaireAnswersFromPostParameters(MarinaProxy proxy, Long questionnaireId, Map<String, String> parameters, boolean flag);
}
